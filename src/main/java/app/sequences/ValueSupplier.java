/*
 * Returns a value chosen by kind: a stored value or list unchanged, a share provider authority
 * from a ShareRequest, a supplier's list, or the result of an HTTP/2 ping.
 */
package app.sequences;

import share.ShareRequest;

import kotlin.collections.EmptyList;

import android.content.Context;

import functions.Supplier;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import values.StoredValue;

import kotlin.Unit;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class ValueSupplier implements Supplier {
  public final Object value;
  public final int kind;

  public ValueSupplier(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object get() {
    // Kinds 0 and 3 only cast value. Any kind outside 0 to 3 treats value as an Http2Connection.
    switch (kind) {
      case 0:
        return (StoredValue) value;
      case 1:
        {
          ShareRequest shareRequest = (ShareRequest) value;
          Context context = shareRequest.activity;
          // The activity is preferred, and the context is used only when the activity is null. For
          // example, package com.x gives com.x.flutter.share_provider.
          if (context == null) {
            context = shareRequest.context;
          }
          return context.getPackageName() + ".flutter.share_provider";
        }
      case 2:
        {
          Supplier supplier = (Supplier) value;
          try {
            return (List) supplier.get();
          } catch (SSLPeerUnverifiedException e) {
            return EmptyList.INSTANCE;
          }
        }
      case 3:
        return (List) value;
      default:
        {
          Http2Connection connection = (Http2Connection) value;
          try {
            connection.getWriter().ping(false, Http2Connection.DEGRADED_PING, 0);
          } catch (IOException e) {
            // A failed ping write closes the connection with PROTOCOL_ERROR for both codes and
            // keeps the IOException as the cause. Unit is returned either way.
            connection.close$okhttp(
              ErrorCode.PROTOCOL_ERROR,
              ErrorCode.PROTOCOL_ERROR,
              e
            );
          }
          return Unit.INSTANCE;
        }
    }
  }
}
