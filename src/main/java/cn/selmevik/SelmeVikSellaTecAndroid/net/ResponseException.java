/*
 * Exception carrying the CZEntityWapper of a failed network response; getWrapper substitutes a new
 * empty CZEntityWapper when none was given, so callers never get null.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.net;

import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;

/**
 * Description 代表网络请求返回的错误结果
 */
public class ResponseException extends Exception
{
    public CZEntityWapper wrapper;

    public ResponseException(CZEntityWapper wrapper)
    {
        this.wrapper = wrapper;
    }

    public CZEntityWapper getWrapper()
    {
        return wrapper == null ? new CZEntityWapper() : wrapper;
    }
}
