/*
 * Intercepts a request to obtain an exchange for it. It asks the chain's stream allocation for a
 * connection using the chain's connect, read and write timeouts, builds an exchange from that
 * connection, records the exchange on the allocation and proceeds down the chain with it. I/O
 * failures while connecting are rethrown as RouteException.
 */
package pd;

import java.io.IOException;

import md.a0_2;
import md.t_2;
import md.u_2;
import md.x_2;

import okhttp3.internal.connection.RouteException;

import qd.f;

public final class a_2 implements t_2 {
    public final u_2 a;

    public a_2(u_2 client) {
        this.a = client;
    }

    @Override
    public final a0_2 a(f chain) throws IOException {
        x_2 request = chain.f;
        e_2 streamAllocation = chain.b;
        // The flag is false only when request.b equals "GET", so a "POST" request, for example,
        // sets it to true.
        boolean doExtensiveHealthChecks = !request.b.equals("GET");
        u_2 client = a;
        qd.c_2 exchange;
        try {
            int connectTimeoutMillis = chain.i;
            int readTimeoutMillis = chain.j;
            int writeTimeoutMillis = chain.k;
            qd.c_2 newExchange = streamAllocation.e(connectTimeoutMillis,
                    readTimeoutMillis, writeTimeoutMillis, client.v,
                    doExtensiveHealthChecks).h(client, chain, streamAllocation);
            // The exchange is stored while holding the lock on streamAllocation.d, so other code
            // that synchronizes on it sees l set as one step.
            synchronized (streamAllocation.d) {
                streamAllocation.l = newExchange;
            }
            exchange = newExchange;
        } catch (IOException ioe) {
            throw new RouteException(ioe);
        }
        return chain.b(request, streamAllocation, exchange, streamAllocation.b());
    }
}
