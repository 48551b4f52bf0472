package app.statistics

// UsageRepository.sumCategoryVisits, kept verbatim: it has no caller, and the block-stats DAO has
// no visits-by-category query (PackedFloatMath.countVisits) nor WebsiteCategory. The service
// writes category "" so it would always sum 0.
    suspend fun sumCategoryVisits(isDayWise: Boolean): Int {
        // Four separate queries run one after another, each on the IO dispatcher.
        val socialMediaStats = withContext(Dispatchers.IO) {
            PackedFloatMath.countVisits(
                category = WebsiteCategory.SOCIAL_MEDIA.value,
                isDayWise = isDayWise
            )
        }
        val gamblingStats = withContext(Dispatchers.IO) {
            PackedFloatMath.countVisits(
                category = WebsiteCategory.GAMBLING.value,
                isDayWise = isDayWise
            )
        }
        val entertainmentStats = withContext(Dispatchers.IO) {
            PackedFloatMath.countVisits(
                category = WebsiteCategory.ENTERTAINMENT.value,
                isDayWise = isDayWise
            )
        }
        val newsStats = withContext(Dispatchers.IO) {
            PackedFloatMath.countVisits(
                category = WebsiteCategory.NEWS.value,
                isDayWise = isDayWise
            )
        }

        // Int addition wraps silently if the totals overflow.
        return socialMediaStats + gamblingStats + entertainmentStats + newsStats
    }

