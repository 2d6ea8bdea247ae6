/*
 * Declares a node linked to a following node that can be read and replaced.
 */
package app.tree;

public interface TreeNode {
    TreeNode getNext();

    void setNext(TreeNode treeNode);
}
