/*
 * Exposes the bill form's nine EditText inputs and one label as public final fields, assigned once
 * by a subclass that supplies the views through the constructor.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the bill form: nine inputs and the save button.
 */
public abstract class EditFormBinding extends ViewDataBinding {

    public final EditText addressInput;

    public final EditText cityInput;

    public final EditText emailInput;

    public final EditText extraInput;

    public final EditText nameInput;

    public final EditText noteInput;

    public final EditText phoneInput;

    public final EditText remarkInput;

    public final EditText zipInput;

    public final TextView labelText;

    /**
     * Nine EditText parameters in a row share one type, so the compiler cannot catch a positional
     * mix-up; the order here is alphabetical by field name, from address to zip, then the label.
     */
    protected EditFormBinding(Object bindingComponent, View root, int localFieldCount,
          EditText addressInput,
          EditText cityInput,
          EditText emailInput,
          EditText extraInput,
          EditText nameInput,
          EditText noteInput,
          EditText phoneInput,
          EditText remarkInput,
          EditText zipInput,
          TextView labelText) {
        // localFieldCount goes straight to the base class; EditFormBindingImpl passes zero.
        super(bindingComponent, root, localFieldCount);
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.emailInput = emailInput;
        this.extraInput = extraInput;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.phoneInput = phoneInput;
        this.remarkInput = remarkInput;
        this.zipInput = zipInput;
        this.labelText = labelText;
    }

}
