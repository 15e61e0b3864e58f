/*
 * Holds the three title text views of a home list row for an adapter to fill; it sets no text and
 * no listeners itself.
 */
package com.ixrabex.shop.home.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrabex.shop.R;

/**
 * <p>
 * 描          述： 3个标题的布局
 * ________________________________________________________
 */
public class FunctionalHolder extends RecyclerView.ViewHolder {

    /**
     * The fields are final and public, so they are bound once per view and read directly by the
     * adapter.
     */
    public final TextView functionFirst;
    public final TextView functionSecond;
    public final TextView functionThird;

    public FunctionalHolder(View view) {
        super(view);
        functionFirst = (TextView) view.findViewById(R.id.item_functional_first);
        functionSecond = (TextView) view.findViewById(R.id.item_functional_second);
        functionThird = (TextView) view.findViewById(R.id.item_functional_third);
    }
}
