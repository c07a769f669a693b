/*
 * Declares no members of its own and only extends ViewUtils.
 */
package app.sequence;

import app.util.ViewUtils;

public class SequenceBase extends ViewUtils {
}
