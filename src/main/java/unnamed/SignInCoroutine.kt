/*
 * Login step for a WebDAV client, chosen by kind. Kind 0 looks up the current user principal and
 * logs in with a URL built from it. Any other kind logs in with the given account only when
 * checkConnection succeeds, and otherwise shows a connection error.
 */
package unnamed

import dk.rpix.noter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignInCoroutine(
    val viewModel: LoginViewModel,
    val kind: Byte
) : suspend  (WebDavClient, Account) -> Unit {

    override suspend fun invoke(client: WebDavClient, account: Account) {
        if (kind.toInt() == 0) {
            val principal = withContext(Dispatchers.IO) {
                client.getCurrentUserPrincipal()
            }
            viewModel.message.value = null
            val builder = client.url.newBuilder()
            // The principal's path, as the server gives it (already encoded), replaces the client
            // URL's path.
            builder.encodedPath(principal)
            val url = builder.build().toString()
            val newAccount = Account(url, account.user, account.password)
            viewModel.login(newAccount)
            viewModel.setMessage(LoginMessage(R.string.info_sign_in_successful))
        } else {
            val reachable = withContext(Dispatchers.IO) {
                client.checkConnection()
            }
            if (!reachable) {
                viewModel.setMessage(LoginMessage(R.string.error_connection))
            } else {
                viewModel.login(account)
            }
        }
    }
}
