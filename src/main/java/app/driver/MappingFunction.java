/*
 * One mapper type serves seven conversions, chosen by the kind given at construction and exposed
 * as seven shared instances. Kinds 0 to 4 are one-step conversions: unwrapping an Optional's
 * value, wrapping an ActiveOrder or NeedFenteNorData in an Optional, testing whether registration
 * is passed, and reading an order change's idhash. Kind 5 turns an address history response into a
 * list of address items. Any other kind maps a sourced robot to a robot selector item.
 */
package app.driver;

import java.util.ArrayList;

import app.address.search.AddressItem;
import app.common.Optional;
import location.model.Location2;
import ru.alneria.sdk.map.Meter;
import app.driver.profile2.ActiveOrderData;
import app.order4.ActiveOrder;
import app.jalbevan.NeedFenteNorData;
import robots.selector.SourcedRobotItem;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import ru.zennomex.robotsselector.RobotState;

import ru.zennomex.driver.api.data.ApiOrderChange;
import ru.zennomex.driver.api.data.register.RegisterTypeExtKt;
import ru.zennomex.driver.data.geo.api.AddressHistoryResponse;
import ru.zennomex.driver.data.geo.api.HistoryAddress;

public final class MappingFunction implements oj.i_2 {
    public static final MappingFunction itemTextExtractor = new MappingFunction(0);
    public static final MappingFunction itemWrapper = new MappingFunction(1);
    public static final MappingFunction registrationPassedChecker = new MappingFunction(2);
    public static final MappingFunction addressWrapper = new MappingFunction(3);
    public static final MappingFunction idhashExtractor = new MappingFunction(4);
    public static final MappingFunction historyAddressMapper = new MappingFunction(5);
    public static final MappingFunction robotMapper = new MappingFunction(6);

    /**
     * Kinds 0 to 5 each pick their own case; 6 and every other value fall to the robot mapping in
     * default.
     */
    public final int kind;

    public MappingFunction(int kind){
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind){
            case 0:
                Optional<String> item = (Optional) o;

                wk.j_2.e(item, "item");
                return item.value;
            case 1:
                Optional wrappedOrder = new Optional((ActiveOrder)o);
                return wrappedOrder;
            case 2:
                ActiveOrderData registerData = (ActiveOrderData) o;

                wk.j_2.e(registerData, "it");
                return RegisterTypeExtKt.isRegistrationPassed(registerData);
            case 3:
                NeedFenteNorData fenteNorData = (NeedFenteNorData) o;

                wk.j_2.e(fenteNorData, "it");
                Optional wrappedFenteNor = new Optional(fenteNorData);
                return wrappedFenteNor;
            case 4:
                ApiOrderChange orderChange = (ApiOrderChange)o;
                // Only the idhash is kept; the rest of the change is dropped.
                return orderChange.getIdhash();
            case 5:
                AddressHistoryResponse response = (AddressHistoryResponse) o;

                wk.j_2.e(response, "it");
                // An empty address list produces an empty ArrayList, not null.
                Iterable addresses = response.getAddresses();

                ArrayList addressItems = new ArrayList(mk.q_2.b0(addresses, 10));
                for (Object element : addresses) {
                    HistoryAddress address = (HistoryAddress) element;

                    String id = address.getId();
                    String title = address.getTitle();
                    String locality = address.getLocality();
                    String subtitle = address.getSubtitle();
                    String formattedAddress = address.getFormattedAddress();
                    String sourceName = address.getSourceName();
                    // Latitude and longitude go into Location2 in that order; each entry's
                    // distance is wrapped as a Meter below.
                    Location2 location = new Location2(address.getLatitude(), address.getLongitude(), false);

                    // Each history entry becomes an address item that keeps its distance in meters.
                    // The list keeps the response order.
                    AddressItem fullAddress = new AddressItem.Address(id, title, locality, subtitle, formattedAddress, sourceName, location, new Meter(address.getDistance()));
                    addressItems.add(fullAddress);
                }

                return addressItems;
            default:
                // Maps a robot type to a selector state and keeps the change source unchanged. For
                // example, OFF and OFFLINE both give Red, PORT_QUEUE gives BelriNex and HOT_ORDERS
                // gives QuavaTec.
                SourcedRobot sourcedRobot = (SourcedRobot) o;
                wk.j_2.e(sourcedRobot, "sourcedRobot");
                RobotType2 robotType = sourcedRobot.robotType;
                RobotState robotState;
                switch (robotType) {
                    case HOME:
                        robotState = RobotState.Home;
                        break;
                    case PORT_QUEUE:
                        robotState = RobotState.BelriNex;
                        break;
                    case REQUIRED:
                        robotState = RobotState.Green;
                        break;
                    case OFF:
                        robotState = RobotState.Red;
                        break;
                    case OFFLINE:
                        robotState = RobotState.Red;
                        break;
                    case DESTINATION:
                        robotState = RobotState.Destination;
                        break;
                    case HOT_ORDERS:
                        robotState = RobotState.QuavaTec;
                        break;
                    // Any RobotType2 value not listed above is shown as Red, the same as OFF.
                    default:
                        robotState = RobotState.Red;
                        break;
                }
                return new SourcedRobotItem(robotState, sourcedRobot.robotChangeSource);
        }
    }
}
