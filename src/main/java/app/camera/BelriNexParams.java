/*
 * Builds feature parameters from a robot queue state and reads two feature flags. buildQueueParams
 * turns each queue position into a name and position pair set, putting the list under queue_type
 * and the port name under port_name. A null state gives null under both keys; a null queue alone
 * gives null only under queue_type.
 */
package app.camera;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

import mk.g0_2;

import mk.q_2;

import robot.state.RobotBelriNexInfo;

import app.features4.FeatureFlags;

import app.params.FeatureParams;

public class BelriNexParams implements FeatureParams {
    // Builds the queue entries and the port name as a parameter map.
    public static final Map<String, Object> buildQueueParams(RobotBelriNexInfo state) {
        Pair[] pairs = new Pair[2];
        Iterable queue;
        ArrayList list;
        // The queue is read once here and the same Iterable is then walked below.
        if (state != null && (queue = state.getQueuePositions()) != null) {
            list = new ArrayList<>(q_2.b0(queue, 10));
            for (RobotBelriNexInfo.BelriNexPosition entry : (Iterable<RobotBelriNexInfo.BelriNexPosition>) queue) {
                Pair[] entryPairs = new Pair[2];
                String name = entry.getQueueName();
                entryPairs[0] = new Pair<>("name", name);
                String position = entry.getQueuePositionDescription();
                entryPairs[1] = new Pair<>("position", position);
                list.add(g0_2.d0(entryPairs));
            }
        } else {
            list = null;
        }
        pairs[0] = new Pair<>("queue_type", list);
        pairs[1] = new Pair<>("port_name", (state != null ? state.portName : null));
        return g0_2.e0(pairs);
    }

    public static final boolean isFeatureEnabled(FeatureFlags featureFlags) {
        // Both flags must be true; the second is not read when the first is false, and a null
        // value fails when it is unboxed.
        return (Boolean) featureFlags.featureEnabled().value && (Boolean) featureFlags.featureAllowed().value;
    }
}
