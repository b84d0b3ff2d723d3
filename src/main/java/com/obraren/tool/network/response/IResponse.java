/*
 * Callback pair for HttpRequest. Its type argument is read at runtime to pick the parse target.
 */
package com.obraren.tool.network.response;

public interface IResponse<T> {

    void onSuccess(T t);

    void onFailure(String code, String msg);
}
