/*
 * Turns each child view into a theme menu item. setOnMenuItemClickListener gives every child
 * present at call time a click listener that passes that child's index to itemsClick. Children
 * added later get no listener, so the order of calls matters.
 */
package com.elvotix.ksilofon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A menu whose items are its children; a tap on one hands its position to the listener.
 */
public class Thema extends LinearLayout {

    public interface OnMenuItemClickListener {
        void itemsClick(int position);
    }

    public Thema(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            // The final copy of i lets each anonymous listener report its own position instead of
            // the loop's last value.
            final int position = i;
            getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.itemsClick(position);
                }
            });
        }
    }
}
