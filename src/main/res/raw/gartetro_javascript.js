// Injected by ConsentActivity when the consent page has loaded: the page hands the user's choice
// ({consent, purposes, vendors, consentString}) to gartetroCMP.onPreferenceExpressed, which passes
// it on to the app's bridge object.
(function () {
  window.gartetroCMP = window.gartetroCMP || {};
  window.gartetroCMP.onPreferenceExpressed = function (choice) {
    GartetroAndroid.onPreferenceExpressed(JSON.stringify(choice));
  };
})();
