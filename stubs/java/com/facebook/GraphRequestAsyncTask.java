// Stand-in for com.facebook.GraphRequestAsyncTask (facebook-core): the handle of a running Graph request.
package com.facebook;

public class GraphRequestAsyncTask {
    GraphRequestAsyncTask() {
    }
}
