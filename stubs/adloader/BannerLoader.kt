// Stand-in for Google Mobile Ads' internal banner ad loader.
package adloader

interface BannerLoader
