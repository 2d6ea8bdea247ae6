package w7;

import com.bumptech.glide.manager.RequestManagerTreeNode;

/** Glide's RequestManagerTreeNode under its shortened name (GlideRequestManager takes it, PolygonHitTester implements it). */
public interface m_2 extends RequestManagerTreeNode {
}
