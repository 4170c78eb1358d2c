/*
 * Retrofit description of the account-creation call: a POST whose JSON body is an
 * AccountCreationRequest and whose reply is read into a CreateAccountResponse, delivered as a
 * Single. The @SerializedName values fix the JSON keys, so renaming the Java fields doesn't change
 * what goes over the wire.
 */
package com.cyvano.vpn.sdk.features.create.data.datasource;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Single;

public interface AccountCreationDataSource {

    final class AccountCreationRequest {
        @SerializedName("device_uuid")
        @Expose
        private String deviceUuid;

        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("OS")
        @Expose
        private String os;

        @SerializedName("password")
        @Expose
        private String password;

        public final void setDeviceUuid(String deviceUuid) {
            this.deviceUuid = deviceUuid;
        }

        public final void setEmail(String email) {
            this.email = email;
        }

        public final void setOs(String os) {
            this.os = os;
        }

        public final void setPassword(String password) {
            this.password = password;
        }
    }

    final class CreateAccountResponse {
        /**
         * Only the identifier key is read from the reply, and the field stays null when that key
         * is absent.
         */
        @SerializedName("identifier")
        private String identifier;

        public final String getIdentifier() {
            return this.identifier;
        }
    }

    @POST("/api-v4/customer/create")
    Single<CreateAccountResponse> createNewAccount(
            @Body AccountCreationRequest accountCreationRequest);
}
