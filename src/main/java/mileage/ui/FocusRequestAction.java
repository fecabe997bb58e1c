/*
 * Asks a FocusRequester to move focus, then passes the current text to the fragment. invoke first
 * checks that the requester has nodes attached. For each requester node in turn, it searches that
 * node's own delegate chain and then its subtree for a FocusTargetNode whose requestFocus call
 * succeeds, and the first success ends the whole search. After the search, the text in the shared
 * MutableState is read and handed to ReportMoreDetailsFragment.updateText, whether or not any
 * target took focus.
 */
package mileage.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusTargetNode;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;
import app.compose.NodeTraversal;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierNode;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusTransactionsKt;
import androidx.compose.runtime.collection.MutableVector;

public final class FocusRequestAction implements Function0 {
    public final FocusRequester focusRequester;
    public final ReportMoreDetailsFragment reportMoreDetailsFragment;
    public final MutableState textValueState;

    public FocusRequestAction(FocusRequester focusRequester, ReportMoreDetailsFragment reportMoreDetailsFragment, MutableState textValueState) {
        this.focusRequester = focusRequester;
        this.reportMoreDetailsFragment = reportMoreDetailsFragment;
        this.textValueState = textValueState;
    }

    @Override
    public final Object invoke() {
        FocusRequester focusRequester = this.focusRequester;
        // Fails at once if the captured requester is null, before any focus work or text update
        // runs.
        Intrinsics.checkNotNullParameter(focusRequester, "$focusRequester");
        ReportMoreDetailsFragment reportMoreDetailsFragment = this.reportMoreDetailsFragment;
        State textValueState = this.textValueState;
        Intrinsics.checkNotNullParameter(textValueState, "$textValue$delegate");
        MutableVector focusRequesterNodes = focusRequester.focusRequesterNodes;
        // An empty vector means no Modifier.focusRequester node is attached to this requester, so
        // the call throws with the guidance text instead of doing nothing; updateText is then
        // never reached.
        if (!focusRequesterNodes.isNotEmpty()) {
            throw new IllegalStateException("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
        }
        int size = focusRequesterNodes.size;
        // The size is read once, and the do-while reads content[0] before testing the index, so at
        // least one entry must exist to enter the loop.
        if (size > 0) {
            Object[] content = focusRequesterNodes.content;
            int i = 0;
            // Walks each requester's nodes (kind 1024 = focus target) and stops at the first target that takes focus
            requestLoop:
            do {
                // The search starts at the requester node itself and looks through its delegates
                // before any child nodes are visited.
                DelegatableNode requesterNode = (FocusRequesterModifierNode) content[i];
                Modifier.Node node = requesterNode.getNode();
                MutableVector mutableVector = null;
                // A single matching delegate is followed in place without allocating. Two or more
                // matches go into mutableVector, and the loop then carries on with what
                // NodeTraversal.popNext returns from it, ending when that is null.
                while (node != null) {
                    if (node instanceof FocusTargetNode) {
                        // A successful request leaves both loops, so later requester nodes are
                        // never tried; a failed one lets the walk go on to the next candidate.
                        if (FocusTransactionsKt.requestFocus((FocusTargetNode) node)) {
                            break requestLoop;
                        }
                    } else if ((node.t & 1024) != 0 && node instanceof DelegatingNode) {
                        Modifier.Node delegate = ((DelegatingNode) node).delegate;
                        int childCount = 0;
                        for (; delegate != null; delegate = delegate.w) {
                            if ((delegate.t & 1024) != 0) {
                                // Example: delegates A, B, C where only A and C carry bit 1024. A
                                // becomes node (count 1). At C the count is 2, so A is moved into
                                // the vector, node is cleared, and C is added.
                                if (++childCount == 1) {
                                    node = delegate;
                                } else {
                                    if (mutableVector == null) {
                                        mutableVector = new MutableVector<>(new Modifier.Node[16]);
                                    }
                                    // The null check moves the first match into the vector only
                                    // once, because node is cleared right after it is added.
                                    if (node != null) {
                                        mutableVector.add(node);
                                        node = null;
                                    }
                                    mutableVector.add(delegate);
                                }
                            }
                        }
                        // Exactly one match re-enters the while loop with that delegate and skips
                        // popNext; zero or several matches fall through to it.
                        if (childCount == 1) {
                            continue;
                        }
                    }
                    node = NodeTraversal.popNext(mutableVector);
                }
                // The subtree walk below needs this flag on the requester node; without it the
                // call throws and the text update is skipped.
                if (!requesterNode.getNode().D) {
                    throw new IllegalStateException("visitChildren called on an unattached node");
                }
                MutableVector stack = new MutableVector<>(new Modifier.Node[16]);
                // When the node's w link is null, its children are pushed through
                // NodeTraversal.addChildren; otherwise only that one linked node is pushed to
                // start the walk.
                Modifier.Node child = requesterNode.getNode().w;
                if (child == null) {
                    NodeTraversal.addChildren(stack, requesterNode.getNode());
                } else {
                    stack.add(child);
                }
                while (stack.isNotEmpty()) {
                    // Taking from the end makes the vector a stack, so the subtree is searched
                    // depth first.
                    Modifier.Node current = (Modifier.Node) stack.removeAt(stack.size - 1);
                    // When the u bits lack 1024, no candidate is looked for along this node's
                    // chain, and only its children are pushed.
                    if ((current.u & 1024) == 0) {
                        NodeTraversal.addChildren(stack, current);
                        continue;
                    }
                    // Only the first node along the w chain whose t bits carry 1024 is searched,
                    // and the break below then stops the chain. The children of that node are
                    // never pushed, so focus is not looked for any deeper under it.
                    for (; current != null; current = current.w) {
                        if ((current.t & 1024) != 0) {
                            MutableVector vector = null;
                            while (current != null) {
                                if (current instanceof FocusTargetNode) {
                                    if (FocusTransactionsKt.requestFocus((FocusTargetNode) current)) {
                                        break requestLoop;
                                    }
                                } else if ((current.t & 1024) != 0 && current instanceof DelegatingNode) {
                                    Modifier.Node nextDelegate = ((DelegatingNode) current).delegate;
                                    int count = 0;
                                    for (; nextDelegate != null; nextDelegate = nextDelegate.w) {
                                        if ((nextDelegate.t & 1024) != 0) {
                                            if (++count == 1) {
                                                current = nextDelegate;
                                            } else {
                                                if (vector == null) {
                                                    vector = new MutableVector<>(new Modifier.Node[16]);
                                                }
                                                if (current != null) {
                                                    vector.add(current);
                                                    current = null;
                                                }
                                                vector.add(nextDelegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                current = NodeTraversal.popNext(vector);
                            }
                            break;
                        }
                    }
                }
            } while (++i < size);
        }
        // Runs after the focus search, so the text is read at that point rather than when this
        // action was built.
        reportMoreDetailsFragment.updateText((String) textValueState.getValue());
        return Unit.INSTANCE;
    }
}
