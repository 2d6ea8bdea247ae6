package com.my.tracker.campaign;

/**
 * Stand-in for the MyTracker SDK (not served): its campaign service. a is the step the SDK runs
 * with a campaign's data and the job that follows it; nothing is tracked here.
 */
public class CampaignService {
    public static void a(CampaignService service, String data, Runnable then) {
    }
}
