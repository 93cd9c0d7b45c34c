/*
 * Keeps the comment ConstraintLayout of a name-list row, looked up once by id, so binding code
 * need not search the row's view tree again.
 */
package com.talvavan.appqingmingjieming.ui.adapter.viewholder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;

public class NameCommentViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintLayout commentLayout;

    public NameCommentViewHolder(View itemView) {
        super(itemView);
        this.commentLayout = (ConstraintLayout) itemView.findViewById(R.id.vNameListComment);
    }
}
