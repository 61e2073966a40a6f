package network

import com.onesignal.t3_2

/**
 * Abstract base that keeps the client passed in for its subclasses.
 */
abstract class BaseClient(val client: t3_2): ClientContract {

}
