package androidx.databinding;

/** The databinding runtime's ObservableInt under its shortened name; b holds the value set. */
public class m_2 extends ObservableInt {
    public int b;

    public m_2() {
    }

    public m_2(int value) {
        super(value);
        b = value;
    }

    @Override
    public void set(int value) {
        b = value;
        super.set(value);
    }
}
