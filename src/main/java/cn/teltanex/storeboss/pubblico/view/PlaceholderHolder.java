package cn.teltanex.storeboss.pubblico.view;

/*package*/
class PlaceholderHolder {
}
