/*
 * Selects the runtime environment: config holds one Config constant, PRD by default, and each
 * constant bundles the API and image hosts, app id, sign key, H5 page and two ad ids. initConfig
 * switches the choice, and code such as App reads the fields through config when it needs them.
 */
package com.zenterix.xingguangread.base

/**
 * Config.TEST  TEST环境
 * Config.PRD  PRD环境
 */
class EnvConfig {

        companion object {
        /**
         * Only initConfig can change it, and that takes a non-null Config, so the nullable type
         * only matters to callers using ?..
         */
        var config: Config? = Config.PRD
            private set

        /**
         * Must run before App.onCreate sets up the ad SDKs and Bugly for the choice to reach them.
         */
        fun initConfig(envConfig: Config) {
            config = envConfig
        }

            //test
         private const val API_HOST_URL_TEST = "http://test-server.example"
        private const val IMG_HOST_URL_TEST: String =  ""
        private const val  APPID_TEST: String = ""
         private const val  SIGN_KEY_TEST: String =""
         private const val  H5_URL_TEST: String = "" //h5首页

            private const val CSJ_ID_TEST = "YOUR_CSJ_APP_ID_TEST" //穿山甲id
            private const val GDT_ID_TEST = "YOUR_GDT_APP_ID_TEST" //广告id

          //prd
        private const val API_HOST_URL_PRD = "http://prod-server.example"
            private const val IMG_HOST_URL_PRD: String =  ""
        private const val  APPID_PRD: String = ""
        private const val  SIGN_KEY_PRD: String =""
        private const val  H5_URL_PRD: String = "" //h5首页
        private const val CSJ_ID_PRD = "YOUR_CSJ_APP_ID_PRD" //穿山甲id
        private const val GDT_ID_PRD = "YOUR_GDT_APP_ID_PRD" //广告id
        }

            /********************** Config Info ********************/
        enum class Config(
            var apiUrlHost: String,
            var imgUrlHost: String,
            var appId: String,
            var signKey: String,
            var h5Url: String,
            var csjId: String,
            var gdtId: String
        ) {

            TEST(API_HOST_URL_TEST,IMG_HOST_URL_TEST,APPID_TEST,SIGN_KEY_TEST,
                H5_URL_TEST,CSJ_ID_TEST,GDT_ID_TEST),
            PRD(API_HOST_URL_PRD,IMG_HOST_URL_PRD,APPID_PRD,SIGN_KEY_PRD, H5_URL_PRD,CSJ_ID_PRD,GDT_ID_PRD);
            /**
             * Compares the global config, not this constant: with config set to TEST, even
             * PRD.isPRD is false.
             */
            val isPRD: Boolean
                get() = config === PRD


            }
    }
