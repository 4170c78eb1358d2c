/*
 * Abstract ConstraintLayout base that also implements E_2 and adds a static isTestMode flag, which
 * every subclass shares process-wide.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.E_2;

public abstract class BaseConstraintLayout extends ConstraintLayout implements E_2 {
    public static boolean isTestMode;

    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
