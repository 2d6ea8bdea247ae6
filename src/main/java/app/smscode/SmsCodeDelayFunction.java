package app.smscode;

public final class SmsCodeDelayFunction implements oj.i_2 {
    public final long totalSeconds;

    public SmsCodeDelayFunction(long j) {
        this.totalSeconds = j;
    }

    // Maps the elapsed seconds to the remaining time in milliseconds
    @Override
    public final Object apply(Object obj) {
        Long l = (Long) obj;
        wk.j_2.e(l, "nextSecond");
        // For example, 60 total seconds at tick 15 gives 45 seconds, returned as 45000 ms.
        long valueOf = this.totalSeconds - l;
        return Long.valueOf(valueOf * 1000);
    }
}
