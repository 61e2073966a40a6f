package network;

/** What a client that wraps an outside client offers. */
public interface ClientContract {
}
