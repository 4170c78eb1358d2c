package login

/**
 * The host of LoginFragment that opens the support chat.
 */
interface ChatListener {
    fun openChat()
}
