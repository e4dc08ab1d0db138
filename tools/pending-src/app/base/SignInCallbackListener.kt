// Build placeholder (tools/filter-src.sh): used only while the real SignInCallbackListener is out of the build.
package app.base

class SignInCallbackListener(val target: Any?)
