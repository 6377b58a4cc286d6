package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages
