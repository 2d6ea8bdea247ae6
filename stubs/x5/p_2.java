package x5;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Stand-in for the push SDK's type token of a push's button list. */
public final class p_2 extends TypeToken<List<Object>> {
}
