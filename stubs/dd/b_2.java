package dd;

import com.google.android.material.animation.ArgbEvaluatorCompat;

/** Material's ArgbEvaluatorCompat under its shortened name: a is the shared instance. */
public class b_2 extends ArgbEvaluatorCompat {
    public static final b_2 a = new b_2();
}
