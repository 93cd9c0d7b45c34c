/*
 * Holds the single view a RecyclerView comment row needs, the ConstraintLayout with id
 * vNameListComment, looked up once from the row's inflated item view.
 */
package com.talvavan.appqingmingjieming.ui.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;

public class ViewHolderComment extends RecyclerView.ViewHolder{

    public final ConstraintLayout comment;

    public ViewHolderComment(@NonNull View itemView) {
        super(itemView);
        comment = itemView.findViewById(R.id.vNameListComment);
    }
}
