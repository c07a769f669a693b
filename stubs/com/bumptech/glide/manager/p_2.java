// Stand-in for Firestore's parse context at one field path, recording parsed field paths in the
// write's context (e0_2.q).
package com.bumptech.glide.manager;

import androidx.fragment.app.e0_2;

import java.util.Set;

import model.FieldPath;

public final class p_2 {
    private final e0_2 context;
    private final FieldPath path;

    public p_2(e0_2 context, FieldPath path) {
        this.context = context;
        this.path = path;
    }

    public p_2 child(String field) {
        return new p_2(context, path.append(field));
    }

    @SuppressWarnings("unchecked")
    public void addToFieldMask() {
        ((Set<FieldPath>) context.q).add(path);
    }
}
