/*
 * Supplies environment-specific service URLs, payment keys and callback URLs through the abstract
 * Resources type, which callers reach via the companion's resource property. Resources holds the
 * default values, and the staging and test objects override some of them, so any getter they do
 * not override falls back to the default. Several getters read the shared runtimeVariable map on
 * each access. Values passed to addValue therefore become visible without rebuilding anything, and
 * a key that was never added yields an empty string.
 */
package com.cyrorio.corporate.utils.system

class EnvProps {
    companion object{
        private const val STAGGING = 2
        private const val PRODUCTION = 3
        private const val DEVELOPMENT = 1
        private const val INTERNAL = 4
        private object EnvObject{
            //used to store  runtime dependencies
            val runtimeVariable: MutableMap<String, String> = mutableMapOf()
        }

        //use to add runtime variables e.g api.key variable
        fun addValue(key : String , value : String){
            // A repeated key overwrites the earlier value, so the last call wins for every later
            // read.
            EnvObject.runtimeVariable[key] = value
        }

        val currentEnv: Environment = Environment.PRODUCTION

        private var resources : Resources? = object : Resources(){}

        /**
         * Throws only when resources is null; it starts as an anonymous Resources with no
         * overrides, so reads return the defaults declared in Resources.
         */
        val resource : Resources get() = resources ?: throw Exception("Resource has not been initialized yet")

        private val getTestResource = object : Resources(){
            override val baseURL: String
                get() = "https://client.transitapp.example/"
            override val ghanaPaystackKey: String
                get() = "pk_test_GHANA_PUBLIC_KEY_PLACEHOLDER"
        }
        private val getStagingResource = object : Resources(){
            override val baseURL: String
                get() = "http://client.transitstaging.example/"
            override val ghanaPaystackKey: String
                get() = "pk_test_GHANA_PUBLIC_KEY_PLACEHOLDER"
            override val nigeriaPaystackKey: String
                get() = "pk_test_NIGERIA_PUBLIC_KEY_PLACEHOLDER"
            override val ghanaPaystackSecretKey : String
                get() = "sk_test_GHANA_SECRET_KEY_PLACEHOLDER"
            override val ticketmannBaseURL: String
                get() = "https://client.ticketmann.co/"
            override val walletBaseURL: String
                get() = "https://wallet.transitstaging.example"
            // Looked up on each read, so the result is an empty string until addValue has stored
            // wovenTestKey.
            override val wovenKey: String
                get() = EnvObject.runtimeVariable["wovenTestKey"] ?: ""
            override val wovenCallBackURl: String
                get() = Const.TEST_CALL_BACK_URL
            override val wovenWalletCallBackURl: String
                get() = Const.TEST_WALLET_CALL_BACK_URL
        }

    }

    abstract class Resources{

        open val baseURL get() = "https://client.transitapp.example/"
        open val nigeriaPaystackKey get() = "pk_live_NIGERIA_PUBLIC_KEY_PLACEHOLDER"
        open val ghanaPaystackKey get() = "pk_live_GHANA_PUBLIC_KEY_PLACEHOLDER"
        open val ghanaPaystackSecretKey get() = "sk_live_GHANA_SECRET_KEY_PLACEHOLDER"
        open val ticketmannBaseURL get() = "https://live.ticketmann.co/"
        open val walletBaseURL get() = "https://wallet.transitapp.example"
        /**
         * Read from the runtime map on each access, giving an empty string when wovenLiveKey has
         * not been added.
         */
        open val wovenKey get() = EnvObject.runtimeVariable["wovenLiveKey"] ?: ""
        open val wovenCallBackURl get() = Const.LIVE_CALL_BACK_URL
        open val wovenWalletCallBackURl get() = Const.LIVE_WALLET_CALL_BACK_URL
        /**
         * Neither overriding object replaces this, so each of them returns the same runtime value
         * as the defaults.
         */
        open val termsOnConditionsUrl get() = EnvObject.runtimeVariable["terms_and_condition_url"] ?: ""
    }
}
