package elreno.service;

import com.sportinginnovations.fan360.error.Fan360Error;

import elreno.util.JsonUtil;

import retrofit2.Response;

/**
 * A failed fan360 call: the HTTP code (0 when there was none) and the error body the server sent,
 * if it could be read.
 */
public class ElrenoError extends Exception {

    private static final int HTTP_UNAUTHORIZED = 401;

    private final int mCode;
    private Fan360Error mFan360Error;

    public ElrenoError() {
        this(0);
    }

    public ElrenoError(final int code) {
        super("HTTP " + code);
        mCode = code;
    }

    public ElrenoError(final Exception cause) {
        super(cause);
        mCode = 0;
    }

    public ElrenoError(final Response<?> response) {
        this(response.code());
        try {
            if (response.errorBody() != null) {
                mFan360Error = JsonUtil.fromJson(response.errorBody().string(), Fan360Error.class);
            }
        } catch (Exception e) {
            // a body that is not a fan360 error leaves none
        }
    }

    public int getCode() {
        return mCode;
    }

    public Fan360Error getFan360Error() {
        return mFan360Error;
    }

    /** The session token was refused. */
    public boolean isSessionExpiredError() {
        return mCode == HTTP_UNAUTHORIZED;
    }

    @Override
    public String getMessage() {
        return mFan360Error != null && mFan360Error.message != null ? mFan360Error.message : super.getMessage();
    }
}
