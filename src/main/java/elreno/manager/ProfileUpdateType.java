package elreno.manager;

/** The part of the account that an AccountManager update changed. */
public enum ProfileUpdateType {
    ACCOUNT_CONNECTION, ASSET, EMAIL
}
