/*
 * Groups several unrelated helpers. The first is a point-in-polygon test on GeoPoint lists:
 * containsPoint calls isPointInPolygon, which rejects points outside the isInBoundingBox box, then
 * walks the edges, using isOnSegment for edge hits and crossesRay for crossing parity. The second
 * is a Data Matrix encode step that reads and advances the shared EncoderContext cursor and
 * appends codewords. The rest are a documents-list navigation, an empty Glide descendant set, and
 * a type-constructor equality check with its null-argument reporting.
 */
package concurrent;

import androidx.camera.core.f_2;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzef;

import app.documents2.DocumentsListFragment;

import ru.zennomex.driver.api.data.GeoPoint;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

import app.map.model.MapBounds;

import datamatrix.Encoder;
import datamatrix.EncoderContext;

import ru.zennomex.driver.R;

import routing.DocumentsRouter;

import com.bumptech.glide.manager.RequestManagerTreeNode;

import kotlin.jvm.internal.Intrinsics;

public class PolygonHitTester implements RequestManagerTreeNode, Encoder, DocumentsRouter {
    
    public static volatile ScheduledExecutorService scheduler;

    public static PolygonHitTester instance;

    public PolygonHitTester(int kind) {}

    /**
     * Returns plain equals on the two constructors after rejecting a null a with index 3 or a null
     * b with index 4; reportNullArgument always throws, so the throw null lines are never reached.
     */
    public boolean assertEqualTypeConstructors(TypeConstructor a, TypeConstructor b) {
        if (a == null) {
            reportNullArgument(3);
            throw null;
        }
        if (b == null) {
            reportNullArgument(4);
            throw null;
        }
        return a.equals(b);
    }

    // Ray-casting test; points lying on an edge count as inside.
    public boolean isPointInPolygon(List<GeoPoint> polygon, double longitude, double latitude) {
        boolean inBounds = isInBoundingBox(polygon, longitude, latitude);
        int index = 0;
        if (!inBounds) {
            return false;
        }
        // The vertex chosen by gf.s0_2.x seeds the previous point, so the first edge tested runs
        // from it to vertex 0.
        double previousLongitude = polygon.get(gf.s0_2.x(polygon)).longitude;
        double previousLatitude = polygon.get(gf.s0_2.x(polygon)).latitude;
        int lastIndex = polygon.size() - 1;
        if (lastIndex >= 0) {
            int inside = 0;
            // Each pass tests the edge from the previous vertex to vertex index-1. For the square
            // (0,0),(10,0),(10,10),(0,10) as longitude,latitude and the point (5,5), only the edge
            // from (0,10) to (0,0) crosses west of the point, so inside ends at 1 and the result
            // is true.
            while (true) {
                int nextIndex = index + 1;
                double currentLongitude = polygon.get(index).longitude;
                double currentLatitude = polygon.get(index).latitude;
                index = nextIndex;
                if (isOnSegment(longitude, latitude, previousLongitude, previousLatitude, currentLongitude, currentLatitude)) {
                    return true;
                }
                if (crossesRay(longitude, latitude, previousLongitude, previousLatitude, currentLongitude, currentLatitude)) {
                    inside ^= 1;
                }
                // The loop stops after the edge that ends at the last vertex, so each vertex ends
                // exactly one edge.
                if (index > lastIndex) {
                    return inside != 0;
                }
                previousLatitude = currentLatitude;
                previousLongitude = currentLongitude;
            }
        }
        return index != 0;
    }

    @Override
    public void encode(EncoderContext context) {
        String message = context.msg;
        int position = context.pos;
        int length = message.length();
        int digitCount;
        // Counts how many characters from pos onward pass g6.b_2.r in a row, without moving
        // context.pos; the inner bound check keeps charAt from reading past the end.
        if (position < length) {
            char current = message.charAt(position);
            digitCount = 0;
            while (g6.b_2.r(current) && position < length) {
                digitCount++;
                if (++position < length) {
                    current = message.charAt(position);
                }
            }
        } else {
            digitCount = 0;
        }
        // Two consecutive digits are packed into a single codeword.
        if (digitCount >= 2) {
            int firstDigit = context.msg.charAt(context.pos);
            char secondDigit = context.msg.charAt(context.pos + 1);
            if (!g6.b_2.r((char) firstDigit) || !g6.b_2.r(secondDigit)) {
                throw new IllegalArgumentException("not digits: " + (char) firstDigit + secondDigit);
            }
            // Subtracting 48, the code of '0', turns the first character into its numeric value.
            firstDigit -= 48;
            char codeword = (char) androidx.appcompat.widget.d_2.a(secondDigit, -48, firstDigit * 10, 130);
            context.codewords.append(codeword);
            context.pos += 2;
            return;
        }
        int currentChar = context.currentChar();
        // g6.b_2.z picks the mode from the current position. A mode other than 0 appends that
        // mode's one codeword, stores the mode in newEncoding and leaves pos unchanged; any value
        // outside 0 to 5 throws.
        int newMode = g6.b_2.z(context.msg, context.pos, 0);
        if (newMode != 0) {
            if (newMode != 1) {
                if (newMode != 2) {
                    if (newMode != 3) {
                        if (newMode != 4) {
                            if (newMode != 5) {
                                throw new IllegalStateException(f_2.a("Illegal mode: ", newMode));
                            }
                            context.codewords.append('\u00e7');
                            context.newEncoding = 5;
                            return;
                        }
                        context.codewords.append('\u00f0');
                        context.newEncoding = 4;
                        return;
                    }
                    context.codewords.append('\u00ee');
                    context.newEncoding = 3;
                    return;
                }
                context.codewords.append('\u00ef');
                context.newEncoding = 2;
                return;
            }
            context.codewords.append('\u00e6');
            context.newEncoding = 1;
            return;
        }
        // For a character passing g6.b_2.s, a 0xEB codeword precedes the value minus 128 plus 1;
        // for example, 200 is written as 0xEB then 73.
        if (g6.b_2.s((char) currentChar)) {
            context.codewords.append('\u00eb');
            currentChar -= 128;
            context.codewords.append((char) (currentChar + 1));
            context.pos++;
            return;
        }
        // Otherwise the character is written as its value plus one, so 'A' (65) becomes codeword
        // 66, and pos advances by one.
        context.codewords.append((char) (currentChar + 1));
        context.pos++;
    }

    public boolean containsPoint(List<GeoPoint> coordinates, GeoPoint point) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        Intrinsics.checkNotNullParameter(point, "point");
        return isPointInPolygon(coordinates, point.longitude, point.latitude);
    }

    /**
     * Returns false for an empty list, after passing a message to t11.a_2.a.a; otherwise it builds
     * the min/max box of all points and asks MapBounds whether that box contains the point.
     */
    public boolean isInBoundingBox(List<GeoPoint> points, double longitude, double latitude) {
        Intrinsics.checkNotNullParameter(points, "points");
        boolean empty = points.isEmpty();
        boolean result = false;
        MapBounds bounds;
        if (empty) {
            t11.a_2.a.a("points is empty", new Object[0]);
            bounds = null;
        } else {
            // Starting every bound at point 0 lets the else-if and continue skip checks, because a
            // value above the current maximum cannot also be below the current minimum.
            double maxLatitude = points.get(0).latitude;
            double minLatitude = points.get(0).latitude;
            double minLongitude = points.get(0).longitude;
            double maxLongitude = points.get(0).longitude;
            for (GeoPoint point : points) {
                double pointLatitude = point.latitude;
                if (pointLatitude > maxLatitude) {
                    maxLatitude = pointLatitude;
                } else if (pointLatitude < minLatitude) {
                    minLatitude = pointLatitude;
                }
                double pointLongitude = point.longitude;
                if (pointLongitude > maxLongitude) {
                    maxLongitude = pointLongitude;
                    continue;
                }
                if (pointLongitude < minLongitude) {
                    minLongitude = pointLongitude;
                }
            }
            // MapBounds takes minimum longitude, maximum latitude, maximum longitude and minimum
            // latitude in that order, while contains below takes latitude before longitude.
            bounds = new MapBounds(minLongitude, maxLatitude, maxLongitude, minLatitude);
        }
        return bounds != null ? bounds.contains(latitude, longitude) : result;
    }

    /**
     * Decides whether the point lies strictly between the segment's endpoints, with the endpoints
     * excluded, using exact floating-point equality and no tolerance.
     */
    public boolean isOnSegment(double longitude, double latitude, double startLongitude, double startLatitude, double endLongitude, double endLatitude) {
        double deltaLongitude = endLongitude - startLongitude;
        double abs = Math.abs(deltaLongitude);
        boolean onSegment = true;
        // A vertical segment, with no longitude change, needs the same longitude and a latitude
        // strictly between the endpoint latitudes.
        if (abs == 0.0) {
            if (Math.abs(longitude - startLongitude) == 0.0 && latitude > Math.min(startLatitude, endLatitude) && latitude < Math.max(startLatitude, endLatitude)) {
                return onSegment;
            }
        } else {
            double offset = longitude - startLongitude;
            // Otherwise the longitude offset must fall strictly between 0 and the longitude
            // change, and the cross product must be exactly zero; for start (0,0), end (4,2) and
            // point (2,1) it is 4*1-2*2=0.
            if (offset < Math.max(0.0, deltaLongitude) && offset > Math.min(0.0, deltaLongitude) && Math.abs(deltaLongitude * (latitude - startLatitude) - (endLatitude - startLatitude) * offset) == 0.0) {
                return onSegment;
            }
        }
        return false;
    }

    /** As a Glide request manager tree node this class has no descendants. */
    @Override
    public java.util.Set<com.bumptech.glide.RequestManager> getDescendants() {
        return java.util.Collections.emptySet();
    }

    @Override
    public void showDocumentsList(int containerId, FragmentManager fragmentManager) {
        DocumentsListFragment fragment = new DocumentsListFragment();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(0, R.anim.documents_screen_fade_out, R.anim.documents_screen_fade_in, 0);
        transaction.replace(containerId, fragment, "DocumentsListFragmentTag");
        transaction.addToBackStack("DocumentsListFragmentTag");
        // commit schedules the transaction; it does not run it immediately.
        transaction.commit();
    }

    /**
     * Always throws IllegalArgumentException naming the parameter and method for the index; index
     * 3 gives parameter a of assertEqualTypeConstructors, and index 4 gives parameter b of the
     * same method.
     */
    public static void reportNullArgument(int index) {
        Object[] args = new Object[3];
        switch (index) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (index) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    /**
     * True when the edge strictly straddles the point's latitude and meets that latitude at a
     * smaller longitude than the point's. The strict latitude test excludes horizontal edges, so
     * the denominator is never zero.
     */
    public boolean crossesRay(double longitude, double latitude, double startLongitude, double startLatitude, double endLongitude, double endLatitude) {
        return (startLatitude < latitude && endLatitude > latitude || endLatitude < latitude && startLatitude > latitude) && (endLongitude * startLatitude + (startLongitude - endLongitude) * latitude - startLongitude * endLatitude) / (startLatitude - endLatitude) < longitude;
    }
}
