/*
 * Keeps the twenty-one views of the keypad screen as public final fields that a subclass fills
 * through the constructor. Callers read the keys, the display texts and the header from these
 * fields after construction, and the class holds no state beyond them.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the amount-in-words keypad. Parameter order follows ToolsBindingImpl's constructor call.
 */
public abstract class AmountInWordsBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final LinearLayout cityLayout;

    public final LinearLayout typeLayout;

    public final LinearLayout hintLayout;

    public final RelativeLayout headerLayout;

    public final TextView amountText;

    /**
     * keyClear is a TextView while keyDelete is an ImageView, so casts in a positional caller must
     * follow each declared type or construction throws ClassCastException.
     */
    public final TextView keyClear;

    public final TextView keyThree;

    public final TextView keyFive;

    public final TextView keyZero;

    public final TextView keyTwo;

    public final TextView keyFour;

    public final TextView keySix;

    public final TextView keyOne;

    public final TextView keySeven;

    public final TextView keyEight;

    public final TextView keyNine;

    public final TextView capitalText;

    public final TextView copyButton;

    public final TextView keyDot;

    public final ImageView keyDelete;

    /**
     * Digit keys come in the order three, five, zero, two, four, six, one, seven, eight, nine
     * rather than numeric order; a caller passing views by position must follow this list exactly,
     * since swapping two TextView slots still compiles and wires the wrong key.
     */
    protected AmountInWordsBinding(Object bindingComponent, View root, int localFieldCount,
          ImageView backButton,
          LinearLayout cityLayout,
          LinearLayout typeLayout,
          LinearLayout hintLayout,
          RelativeLayout headerLayout,
          TextView amountText,
          TextView keyClear,
          TextView keyThree,
          TextView keyFive,
          TextView keyZero,
          TextView keyTwo,
          TextView keyFour,
          TextView keySix,
          TextView keyOne,
          TextView keySeven,
          TextView keyEight,
          TextView keyNine,
          TextView capitalText,
          TextView copyButton,
          TextView keyDot,
          ImageView keyDelete) {
        // Java requires the super call first, so the base binding is set up before any view field
        // is assigned.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.cityLayout = cityLayout;
        this.typeLayout = typeLayout;
        this.hintLayout = hintLayout;
        this.headerLayout = headerLayout;
        this.amountText = amountText;
        this.keyClear = keyClear;
        this.keyThree = keyThree;
        this.keyFive = keyFive;
        this.keyZero = keyZero;
        this.keyTwo = keyTwo;
        this.keyFour = keyFour;
        this.keySix = keySix;
        this.keyOne = keyOne;
        this.keySeven = keySeven;
        this.keyEight = keyEight;
        this.keyNine = keyNine;
        this.capitalText = capitalText;
        this.copyButton = copyButton;
        this.keyDot = keyDot;
        this.keyDelete = keyDelete;
    }

}
