/*
 * Callback interface that receives one Result through onResult.
 */
package app.config;

import app.result.Result;

public interface ResultCallback {
    void onResult(Result result);
}
