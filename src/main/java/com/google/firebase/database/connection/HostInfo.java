/*
 * Acts, depending on the constructor, as a host URL holder, lifecycle observer, tree visitor, gRPC
 * message producer, field-path checker or future holder. The untyped fields host and namespace
 * carry each role's objects, and secure holds its flag. Only toString branches on classId. Most
 * other methods cast the fields directly, so calling one on an instance built for another role
 * fails on the cast.
 */
package com.google.firebase.database.connection;

import androidx.core.view.MenuHostHelper;
import androidx.lifecycle.Observer;
import androidx.loader.content.AsyncTaskLoader;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.ImmutableTree$TreeVisitor;
import com.google.firebase.database.core.utilities.Tree$TreeVisitor;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.firestore.core.UserData$Source;
import com.google.firebase.firestore.model.FieldPath;

import io.grpc.InternalConfigSelector$Result;
import io.grpc.internal.ApplicationThreadDeframerListener;
import io.grpc.internal.StreamListener$MessageProducer;
import io.grpc.okhttp.internal.Headers;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import kotlin.ResultKt;

public class HostInfo implements Observer, ImmutableTree$TreeVisitor, Tree$TreeVisitor, StreamListener$MessageProducer {
    // Selects which of the merged roles this instance plays.
    public int classId;
    /**
     * Holds a host string, Runnable, Map, tree visitor, MenuHostHelper or lock object, depending
     * on which method the instance serves.
     */
    public Object host;
    /**
     * Holds a FieldPath, Headers, config-selector result or stored future, per role.
     */
    public Object namespace;
    /**
     * Means https in toString, ran-once in next, fired in onChanged, the getValue flag in
     * onNodeValue, stop in setFuture and children-first in visitTree.
     */
    public boolean secure;

    public HostInfo(int i) {
        this.classId = i;
        if (i == 3) {
            return;
        }
        this.secure = false;
    }

    public HostInfo(Object host, Comparable namespace, boolean secure, int classId) {
        this.classId = classId;
        this.host = host;
        this.namespace = namespace;
        this.secure = secure;
    }

    /**
     * Stores the first argument as namespace and the second as host, the reverse of the Comparable
     * overload. visitTree builds its child wrappers with this one.
     */
    public HostInfo(Object namespace, Object host, boolean secure, int classId) {
        this.classId = classId;
        this.namespace = namespace;
        this.host = host;
        this.secure = secure;
    }

    public HostInfo(AsyncTaskLoader asyncTaskLoader, Headers headers) {
        this.classId = 1;
        this.secure = false;
        this.host = asyncTaskLoader;
        this.namespace = headers;
    }

    public HostInfo(InternalConfigSelector$Result result, Runnable runnable) {
        this.classId = 7;
        this.namespace = result;
        this.secure = false;
        this.host = runnable;
    }

    public HostInfo(InternalConfigSelector$Result result, Runnable runnable, int i) {
        this(result, runnable);
        this.classId = 7;
    }

    /**
     * The helper ends up in host and the field path in namespace, where isWrite and createError
     * cast them back.
     */
    public HostInfo(MenuHostHelper menuHostHelper, FieldPath fieldPath) {
        this(menuHostHelper, fieldPath, false, 6);
        this.classId = 6;
    }

    public HostInfo(Object host) {
        this.classId = 8;
        this.host = host;
    }

    /**
     * A null or empty path adds no suffix, so str "x" gives exactly "Invalid data. x". Otherwise
     * the path's canonical string is appended in parentheses.
     */
    public final IllegalArgumentException createError(String str) {
        String suffix;
        FieldPath fieldPath = (FieldPath) this.namespace;
        if (fieldPath == null || fieldPath.isEmpty()) {
            suffix = "";
        } else {
            suffix = " (found in field " + ((FieldPath) this.namespace).canonicalString() + ")";
        }
        return new IllegalArgumentException("Invalid data. " + str + suffix);
    }

    /**
     * Source ordinals 0, 1 and 2 yield true, 3 and 4 yield false, and any other ordinal is passed
     * by name to ResultKt.fail instead of returning.
     */
    public final boolean isWrite() {
        MenuHostHelper menuHostHelper = (MenuHostHelper) this.host;
        int ordinal = ((UserData$Source) menuHostHelper.mOnInvalidateMenuCallback).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            return false;
                        }
                        ResultKt.fail("Unexpected case for UserDataSource: %s", ((UserData$Source) menuHostHelper.mOnInvalidateMenuCallback).name());
                        throw null;
                    }
                    return false;
                }
            }
        }
        return true;
    }

    @Override // io.grpc.internal.StreamListener.MessageProducer
    public final InputStream next() {
        // The Runnable runs only on the first call. Because secure is set after it, if run throws,
        // the next call tries again.
        if (!this.secure) {
            ((Runnable) this.host).run();
            this.secure = true;
        }
        return (InputStream) ((ApplicationThreadDeframerListener) ((InternalConfigSelector$Result) this.namespace).config).messageReadQueue.poll();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Headers headers = (Headers) this.namespace;
        Void value = (Void) obj;
        headers.getClass();
        SignInHubActivity signInHubActivity = (SignInHubActivity) headers.namesAndValues;
        // The result is set before finish so the activity delivers it. The observed value is
        // ignored.
        signInHubActivity.setResult(signInHubActivity.zbe, signInHubActivity.zbf);
        ((SignInHubActivity) headers.namesAndValues).finish();
        this.secure = true;
    }

    @Override // com.google.firebase.database.core.utilities.ImmutableTree.TreeVisitor
    public final Object onNodeValue(Path path, Object obj, Object obj2) {
        Node node = (Node) obj;
        Void accumulator = (Void) obj2;
        ((Map) this.host).put(path.wireFormat(), node.getValue(this.secure));
        return null;
    }

    public final void setFuture(ScheduledFuture scheduledFuture) {
        synchronized (this.host) {
            // Once secure is set, later futures are dropped. The check and the store happen under
            // one lock on host, so host must not be null.
            if (!this.secure) {
                this.namespace = scheduledFuture;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.classId) {
            case 0:
                StringBuilder sb = new StringBuilder("http");
                sb.append(this.secure ? "s" : "");
                sb.append("://");
                sb.append((String) this.host);
                return sb.toString();
            case 1:
                return ((Headers) this.namespace).toString();
            default:
                return super.toString();
        }
    }

    @Override // com.google.firebase.database.core.utilities.Tree.TreeVisitor
    public final void visitTree(MenuHostHelper menuHostHelper) {
        Tree$TreeVisitor treeVisitor = (Tree$TreeVisitor) this.host;
        boolean childrenFirst = this.secure;
        menuHostHelper.getClass();
        // With secure false the node is visited before its children, and with true after them.
        // Each child wrapper carries the same visitor and flag, so descendants follow the same
        // order.
        if (!childrenFirst) {
            treeVisitor.visitTree(menuHostHelper);
        }
        menuHostHelper.forEachChild(new HostInfo(menuHostHelper, treeVisitor, childrenFirst, 5));
        if (childrenFirst) {
            treeVisitor.visitTree(menuHostHelper);
        }
    }
}
