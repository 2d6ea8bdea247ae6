/*
 * Declares a single static extension descriptor that pairs CallableMessage with a list of
 * Annotation values; it is set to null here, so readers must handle null.
 */
package app.proto;

import app.itemlist.Annotation;
import app.itemlist.CallableMessage;
import app.itemlist.ClassMessage;
import app.itemlist.ConstructorMessage;
import app.itemlist.FlaggedMessage;
import app.itemlist.PackageMessage;
import app.itemlist.TypeMessage;
import app.itemlist.TypeParameterMessage;
import app.itemlist.ValueParameterMessage;
import app.itemlist.ValueParameterTypeMessage;

import java.util.List;

import km.g_2;

public final class ProtoExtensions {
    public static final g_2.f_2<CallableMessage, List<Annotation>> callableExtension_placeholder_removed = null;
}
