/*
 * Holds the grid and the title of the "guess you like" home row, setting the title text once at
 * construction; the grid is public so the adapter can fill it.
 */
package com.ixrabex.shop.home.view.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrabex.shop.R;
import com.ixrabex.shop.home.view.widget.MyGridView;

public class GuessYouLikeHolder extends RecyclerView.ViewHolder {


    public MyGridView gridView;
    TextView guessTitle;
    private Context context;

    /**
     * Private, so code outside the class goes through the public constructor, which also stores
     * the context.
     */
    private GuessYouLikeHolder(View itemView) {
        super(itemView);
        gridView = (MyGridView) itemView.findViewById(R.id.home_item_guess_gv);
        guessTitle = (TextView) itemView.findViewById(R.id.home_item_guess_title);
        guessTitle.setText("猜你喜欢");
    }

    public GuessYouLikeHolder(View view, Context context) {
        this(view);
        this.context=context;
    }


}
