/*
 * Builds a new SocketIoImpl on each invoke, so it can be passed wherever a factory function is
 * expected.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import com.calsarel.cricradio.data.remote.SocketIoImpl

internal object SocketIoFactory : () -> SocketIoImpl {
  public override operator fun invoke(): SocketIoImpl = SocketIoImpl()
}
