/*
 * Generic serializable response envelope holding a status code, message, success flag and a
 * payload of type T, with plain getters and setters. The code field is boxed and stays null when
 * unset, while success defaults to false.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.entity;

import java.io.Serializable;

public class CZEntityWapper<T> implements Serializable {
    public Integer code;
    public String message;
    public boolean success;
    public T result;

    public Integer getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public T getResult() {
        return this.result;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
