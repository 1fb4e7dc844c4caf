/*
 * Adds a new ItemBottomDecoration on every attach call, so attaching twice to one list stacks two
 * decorations.
 */
package app.shop.screen;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import nlwl.com.ui.shoppingmall.utils.ItemBottomDecoration;

/**
 * Gives the goods list its bottom spacing, so the last item ends with the same gap.
 */
public class RecyclerDecorator {

    public void attach(RecyclerView recyclerView, Context context) {
        recyclerView.addItemDecoration(new ItemBottomDecoration());
    }
}
