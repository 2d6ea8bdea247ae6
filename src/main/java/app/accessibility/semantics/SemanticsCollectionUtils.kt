/*
 * Fills collection and collection-item data on a w3.b_2 target from an r_2 node and its children.
 * setCollectionInfo uses the node's t_2.g_4 value when present; otherwise, when the node carries
 * t_2.f_4, it counts the children flagged with t_2.v. setCollectionItemInfo places a flagged child
 * by its index among its flagged siblings. Both pass the same filtered child list to isLinear, so
 * a parent and its items agree on orientation.
 */
package app.accessibility.semantics

import android.view.accessibility.AccessibilityNodeInfo
import kotlin.math.abs
import l2.l_2
import l2.r_2
import l2.t_2

object SemanticsCollectionUtils {

    fun setCollectionInfo(fromNode: r_2, toInfo: w3.b_2) {
        // The stored value's a and b are passed through as they are, with false and 0, and nothing
        // else is computed.
        val collectionInfo = l_2.a(fromNode.f(), t_2.g_4)
        if (collectionInfo != null) {
            toInfo.o(
                w3.b_2.b_3.a(
                    collectionInfo.a,
                    collectionInfo.b,
                    false,
                    0
                )
            )
            return
        }

        val parent = fromNode
        val semanticLists = ArrayList<r_2>()

        // Without t_2.f_4 on the node the list stays empty and no collection data is set.
        if (l_2.a(parent.f(), t_2.f_4) != null) {
            val children = parent.i()
            for (i in children.indices) {
                val child = children[i]
                if (child.f().d(t_2.v)) {
                    semanticLists.add(child)
                }
            }
        }

        if (semanticLists.isNotEmpty()) {
            val isLinear = isLinear(semanticLists)
            // Linear lists pass 1 then the count, other lists pass the count then 1; three flagged
            // children give (1, 3) or (3, 1).
            toInfo.o(
                w3.b_2.b_3.a(
                    if (isLinear) {
                        1
                    } else {
                        semanticLists.size
                    },
                    if (isLinear) {
                        semanticLists.size
                    } else {
                        1
                    },
                    false,
                    0
                )
            )
        }
    }

    // True when the summed distances between neighbouring children are larger horizontally than vertically.
    fun isLinear(semanticList: List<r_2>): Boolean {
        // Fewer than two children leave no gaps to compare and count as linear.
        return if (semanticList.size < 2) true else {
            val positionDifferences = if (semanticList.size == 0 || semanticList.size == 1) {
                emptyList<q1.b_2>()
            } else {
                var previousChild = semanticList[0]
                val differences = ArrayList<q1.b_2>()
                for (i in 1..semanticList.lastIndex) {
                    val currentChild = semanticList[i]
                    // Each gap holds the absolute differences of c and of d between the d().a() of
                    // neighbouring children, so n children give n − 1 gaps.
                    differences.add(
                        q1.b_2(
                            d.b_2.c(
                                abs(q1.b_2.c(previousChild.d().a()) - q1.b_2.c(currentChild.d().a())),
                                abs(q1.b_2.d(previousChild.d().a()) - q1.b_2.d(currentChild.d().a()))
                            )
                        )
                    )
                    previousChild = currentChild
                }
                differences
            }
            // The gaps are folded pairwise with q1.b_2.g, starting from the first; a single gap is
            // used as it is.
            val totalDifference = positionDifferences.size.let {
                if (it == 1) {
                    positionDifferences.first().a
                } else {
                    if (positionDifferences.isEmpty()) throw UnsupportedOperationException("Empty collection can't be reduced.")
                    var accumulator: Any = positionDifferences.first()
                    for (i in 1..positionDifferences.lastIndex) {
                        accumulator = q1.b_2(q1.b_2.g((accumulator as q1.b_2).a, (positionDifferences[i]).a))
                    }
                    (accumulator as q1.b_2).a
                }
            }
            q1.b_2.d(totalDifference) < q1.b_2.c(totalDifference)
        }
    }

    fun hasCollectionInfo(node: r_2): Boolean {
        // Either of the two properties is enough on its own.
        return l_2.a(node.f(), t_2.g_4) != null || l_2.a(node.f(), t_2.f_4) != null
    }

    fun setCollectionItemInfo(fromNode: r_2, toInfo: w3.b_2) {
        // Sets zeroed item data carrying the node's t_2.v flag, with ReturnFalseSimple as the
        // default; this does not return, so the sibling-based data below may replace it.
        if (l_2.a(fromNode.f(), t_2.h_4) != null) {
            val itemInfo = w3.b_2.c_2.a(0, 0, 0, 0, false, fromNode.f().h(t_2.v, ReturnFalseSimple))
            toInfo.a.setCollectionItemInfo(itemInfo.a as AccessibilityNodeInfo.CollectionItemInfo)
        }

        val parent: r_2 = fromNode.g() ?: return
        if (l_2.a(parent.f(), t_2.f_4) == null) {
            return
        }
        val collectionFromNode = l_2.a(parent.f(), t_2.g_4)
        // A collection value with a negative first or second count leaves the item data unchanged.
        if (collectionFromNode != null && (collectionFromNode.a < 0 || collectionFromNode.b < 0)) {
            return
        }
        if (!fromNode.f().d(t_2.v)) {
            return
        }
        val semanticLists = ArrayList<r_2>()
        parent.i().forEach {
            if (it.f().d(t_2.v)) {
                semanticLists.add(it)
            }
        }
        if (!semanticLists.isEmpty()) {
            val isLinear = isLinear(semanticLists)
            for (i in semanticLists.indices) {
                val child = semanticLists[i]
                // Matching is by the f field, and i counts only flagged siblings; with isLinear
                // true, the second of three gets 0 as its first argument and 1 as its third.
                if (child.f == fromNode.f) {
                    val itemInfo = w3.b_2.c_2.a(if (isLinear) 0 else i, 1, if (isLinear) i else 0, 1, false, child.f().h(t_2.v) { false })
                    toInfo.a.setCollectionItemInfo(itemInfo.a as AccessibilityNodeInfo.CollectionItemInfo)
                }
            }
        }
    }
}
