/*
 * ImageButton subclass that adds no behaviour. Its constructor is the Context and AttributeSet
 * form that XML layout inflation calls.
 */
package com.lantaria.taxi.ms.all.clientms.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Плавающая кнопка главного меню.
 */
public class FloatingActionButton extends ImageButton {
	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
