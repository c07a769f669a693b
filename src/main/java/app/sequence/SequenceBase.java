package app.sequence;

import app.views.ViewUtils;

/**
 * Declares no members beyond those of ViewUtils.
 */
public class SequenceBase extends ViewUtils {
}
