// Stand-in for ButterKnife (butterknife.OnClick): marks a click method; the committed _ViewBinding wires the listener.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Unlike ButterKnife's OnClick, this stub carries no ListenerClass meta-annotation naming the
 * listener and setter to use.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value() default {-1};
}
