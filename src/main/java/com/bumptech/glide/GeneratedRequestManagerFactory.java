package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import app.glide.GlideRequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The request manager factory Glide's annotation processor writes beside GeneratedAppGlideModuleImpl (the build runs
 * no such processor): Glide.with hands out the app's generated request manager, GlideRequestManager, which the image
 * rows (boosters, goal conditions, partners) cast it to.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    return new GlideRequestManager(glide, lifecycle, treeNode::getDescendants, context);
  }
}
