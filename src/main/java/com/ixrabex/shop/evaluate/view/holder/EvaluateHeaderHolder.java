/*
 * View holder for the header of the review list. It looks up, once, the star bar, the score and
 * rate texts, and the radio group that switches between all reviews and reviews with photos.
 * Fields are public so the adapter binds to them directly; an id missing from the inflated layout
 * leaves its field null.
 */
package com.ixrabex.shop.evaluate.view.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.quademex.views.StarBar;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.view.holder.BaseHolder;

/**
 * 评价列表的头部：评分、好评率、全部/有图
 */
public class EvaluateHeaderHolder extends BaseHolder {
    public StarBar star;
    public TextView textScore;
    public TextView textScorePercentage;
    public RadioGroup rgEvaluate;
    public RadioButton rbAllEvaluate;
    public RadioButton rbPhotoEvaluate;

    public EvaluateHeaderHolder(View itemView) {
        super(itemView);
        star = (StarBar) itemView.findViewById(R.id.star);
        textScore = (TextView) itemView.findViewById(R.id.text_score);
        textScorePercentage = (TextView) itemView.findViewById(R.id.text_score_percentage);
        rgEvaluate = (RadioGroup) itemView.findViewById(R.id.rg_evaluate);
        rbAllEvaluate = (RadioButton) itemView.findViewById(R.id.rb_all_evaluate);
        rbPhotoEvaluate = (RadioButton) itemView.findViewById(R.id.rb_photo_evaluate);
    }
}
