{"views": [
  {"name": "pnltop", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": 56, "color": "#FF1E88E5"},
  {"name": "pnlsearch", "type": "Panel", "parent": "pnltop", "left": 8, "top": 6, "width": "95%", "height": 44, "color": "#FFFFFFFF"},
  {"name": "txtSearch", "type": "EditText", "parent": "pnlsearch", "left": "20%", "top": 0, "width": "78%", "height": 44, "textSize": 14, "textColor": "#FF000000", "hint": "جستجوی کالا", "gravity": "right|center_vertical"},
  {"name": "lblBarcode", "type": "Label", "parent": "pnlsearch", "left": 0, "top": 0, "width": "20%", "height": 44, "text": "بارکد", "textSize": 13, "textColor": "#FF1E88E5", "gravity": "center"},
  {"name": "pnl_hlv", "type": "Panel", "parent": "", "left": 0, "top": 56, "width": "100%", "height": "88%"}
]}
