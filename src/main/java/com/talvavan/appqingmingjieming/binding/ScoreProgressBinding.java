/*
 * Holds typed references to the views of a layout made of five RoundProgressBar instances, five
 * AppCompatTextView labels, eight FontTextView texts, a FontButton and four container layouts. No
 * variables are declared and no data is bound; the constructor only forwards the binding
 * bookkeeping to ViewDataBinding and stores each view as received.
 */
package com.talvavan.appqingmingjieming.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvavan.appqingmingjieming.view.RoundProgressBar;
import com.talvavan.lib.base.widget.FamilyNameLinearLayout;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontTextView;

public abstract class ScoreProgressBinding extends ViewDataBinding {

    /**
     * The five bars are declared out of order here. The constructor pairs each bar with the
     * AppCompatTextView of the same ordinal name (barFirst, then tvFirstLabel, and so on).
     */
    public final RoundProgressBar barFifth;

    public final RoundProgressBar barFirst;

    public final RoundProgressBar barFourth;

    public final FontButton btnAction;

    public final RoundProgressBar barSecond;

    public final RoundProgressBar barThird;

    public final ConstraintLayout layoutSecond;

    public final FamilyNameLinearLayout layoutFamilyName;

    public final LinearLayout layoutFooter;

    public final ConstraintLayout layoutRoot;

    public final AppCompatTextView tvFifthLabel;

    public final AppCompatTextView tvFirstLabel;

    public final FontTextView tvEighth;

    public final FontTextView tvEleventh;

    public final AppCompatTextView tvFourthLabel;

    public final FontTextView tvNinth;

    public final AppCompatTextView tvSecondLabel;

    public final FontTextView tvSeventh;

    public final FontTextView tvSixth;

    public final FontTextView tvTenth;

    public final AppCompatTextView tvThirdLabel;

    public final FontTextView tvTitle;

    public final FontTextView tvTwelfth;

    /**
     * The parameter order differs from the declaration order and is the contract with subclasses,
     * which must pass views in exactly this sequence. Several parameters share a type (eight
     * FontTextView, five AppCompatTextView, five RoundProgressBar and two ConstraintLayout), so a
     * misordered call still compiles but wires the wrong views.
     */
    protected ScoreProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView tvTitle,
                                   RoundProgressBar barFirst, AppCompatTextView tvFirstLabel,
                                   FamilyNameLinearLayout layoutFamilyName, RoundProgressBar barSecond,
                                   AppCompatTextView tvSecondLabel, FontButton btnAction, RoundProgressBar barThird,
                                   AppCompatTextView tvThirdLabel, RoundProgressBar barFourth,
                                   AppCompatTextView tvFourthLabel, RoundProgressBar barFifth,
                                   AppCompatTextView tvFifthLabel, ConstraintLayout layoutRoot, FontTextView tvSixth,
                                   FontTextView tvSeventh, FontTextView tvEighth, FontTextView tvNinth,
                                   FontTextView tvTenth, ConstraintLayout layoutSecond, FontTextView tvEleventh,
                                   FontTextView tvTwelfth, LinearLayout layoutFooter) {
        // _localFieldCount tells ViewDataBinding how many observable slots a subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.barFirst = barFirst;
        this.tvFirstLabel = tvFirstLabel;
        this.layoutFamilyName = layoutFamilyName;
        this.barSecond = barSecond;
        this.tvSecondLabel = tvSecondLabel;
        this.btnAction = btnAction;
        this.barThird = barThird;
        this.tvThirdLabel = tvThirdLabel;
        this.barFourth = barFourth;
        this.tvFourthLabel = tvFourthLabel;
        this.barFifth = barFifth;
        this.tvFifthLabel = tvFifthLabel;
        this.layoutRoot = layoutRoot;
        this.tvSixth = tvSixth;
        this.tvSeventh = tvSeventh;
        this.tvEighth = tvEighth;
        this.tvNinth = tvNinth;
        this.tvTenth = tvTenth;
        this.layoutSecond = layoutSecond;
        this.tvEleventh = tvEleventh;
        this.tvTwelfth = tvTwelfth;
        this.layoutFooter = layoutFooter;
    }
}
